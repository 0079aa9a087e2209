#!/usr/bin/env python3
"""Checks the layouts against the code: for each class, the layout(s) it inflates (setContentView,
inflate, View.inflate, ButterKnife *_ViewBinding, an adapter's getLayoutId) and the ids it then looks up
(findViewById, holder.getView/setText, @BindView, click switches) with the classes it casts them to;
reports an id missing from its layout, standing twice, or of a class the cast does not accept.
Numbers the code uses directly are named through res/values/public.xml.
Run from the project root: python3 tools/res/check_layouts.py [--list]"""
import collections, json, os, re, sys
import xml.etree.ElementTree as ET

NAME = {'#%x' % int(m.group(2), 16): m.group(1) for m in re.finditer(
    r'<public type="\w+" name="(\w+)" id="0x([0-9a-f]+)"', open('src/main/res/values/public.xml').read())}
SUB = {  # class -> its superclasses we may meet as casts
    'android.widget.ImageButton': {'android.widget.ImageView'},
    'android.widget.Button': {'android.widget.TextView'},
    'android.widget.EditText': {'android.widget.TextView'},
    'android.widget.CheckBox': {'android.widget.TextView', 'android.widget.Button'},
    'android.widget.RadioButton': {'android.widget.TextView', 'android.widget.Button'},
    'android.widget.Switch': {'android.widget.TextView', 'android.widget.Button'},
    'com.zendatix.chehei.ui_elements.TimeButton': {'android.widget.TextView', 'android.widget.Button'},
    'com.zendatix.chehei.ui_elements.TimerTextView': {'android.widget.TextView'},
    'de.hdodenhof.circleimageview.CircleImageView': {'android.widget.ImageView'},
    'android.widget.RadioGroup': {'android.widget.LinearLayout'},
    'com.zendatix.chehei.Common.layout.ItemEditImagCommon': {'android.widget.LinearLayout'},
    'com.zendatix.chehei.Common.layout.ItemEditCommon': {'android.widget.LinearLayout'},
    'com.zendatix.chehei.Common.layout.ItemTextImageCommon': {'android.widget.LinearLayout'},
    'com.zendatix.chehei.Common.layout.ItemTextSwitchCommon': {'android.widget.LinearLayout'},
    'com.zendatix.chehei.ui_elements.MyListView': {'android.widget.ListView'},
    'com.zendatix.chehei.Common.customize.MaxReculeView': {'android.support.v7.widget.RecyclerView'},
    'com.zendatix.chehei.ui_elements.MyViewPager': {'android.support.v4.view.ViewPager'},
}

SRC = 'src/main/java'
LAYOUT_LO, LAYOUT_HI = 0x7f0c0000, 0x7f0d0000
ID_LO, ID_HI = 0x7f090000, 0x7f0a0000

ANDROID = {c: 'android.widget' for c in 'TextView Button ImageView ImageButton EditText ListView GridView LinearLayout RelativeLayout FrameLayout ScrollView HorizontalScrollView ProgressBar CheckBox RadioButton RadioGroup Switch SeekBar Spinner VideoView TableLayout RatingBar ToggleButton ViewFlipper ExpandableListView AbsListView AdapterView'.split()}
ANDROID.update(View='android.view', ViewGroup='android.view', WebView='android.webkit')  # filled later from pins

def strip_comments(s):
    # keep line numbers: replace comment chars by spaces (keep newlines)
    out = []
    i, n = 0, len(s)
    while i < n:
        c = s[i]
        if s.startswith('//', i):
            j = s.find('\n', i)
            j = n if j < 0 else j
            out.append(' ' * (j - i)); i = j
        elif s.startswith('/*', i):
            j = s.find('*/', i + 2)
            j = n if j < 0 else j + 2
            out.append(re.sub(r'[^\n]', ' ', s[i:j])); i = j
        elif c == '"':
            j = i + 1
            while j < n and s[j] != '"':
                j += 2 if s[j] == '\\' else 1
            out.append(s[i:j + 1]); i = j + 1
        elif c == "'":
            j = i + 1
            while j < n and s[j] != "'":
                j += 2 if s[j] == '\\' else 1
            out.append(s[i:j + 1]); i = j + 1
        else:
            out.append(c); i += 1
    return ''.join(out)

def class_ranges(s):
    """[(name, start, end, extends)] of every class body by brace matching"""
    res = []
    for m in re.finditer(r'\b(?:class|interface|enum)\s+(\w+)([^{;]*)\{', s):
        depth, j = 0, m.end() - 1
        while j < len(s):
            if s[j] == '{': depth += 1
            elif s[j] == '}':
                depth -= 1
                if depth == 0: break
            j += 1
        ext = re.search(r'extends\s+([\w.<>]+)', m.group(2))
        res.append((m.group(1), m.start(), j, ext.group(1) if ext else ''))
    # anonymous classes: new X(...) {  -> treat as class named anon:X
    return res

def enclosing(ranges, pos):
    inner = [r for r in ranges if r[1] <= pos <= r[2]]
    inner.sort(key=lambda r: r[2] - r[1])
    return inner

LREF = r'(?:R\.layout\.(\w+)|(?<![\w.])(2131[45]\d{5}))'
IREF = r'(?:(?:[\w.]*R)\.id\.(\w+)|(?<![\w.])(2131[23]\d{5}))'

def lname(m1, m2):
    if m1: return m1
    v = int(m2)
    if LAYOUT_LO <= v < LAYOUT_HI: return '#%x' % v
    return None

def iname(m1, m2):
    if m1: return m1
    v = int(m2)
    if ID_LO <= v < ID_HI: return '#%x' % v
    return None

def lineno(s, pos):
    return s.count('\n', 0, pos) + 1

files = {}
for root, _, fs in os.walk(SRC):
    for f in fs:
        if f.endswith('.java'):
            p = os.path.join(root, f)
            files[os.path.relpath(p, SRC)] = strip_comments(open(p, encoding='utf-8', errors='replace').read())

result = {}
for rel, s in sorted(files.items()):
    ranges = class_ranges(s)
    top = os.path.basename(rel)[:-5]
    fields = dict((m.group(2), m.group(1)) for m in re.finditer(r'(?:final\s+|private\s+|public\s+|protected\s+|static\s+)*\b([A-Z][\w.]*(?:<[^>]*>)?)\s+(\w+)\s*[;=]', s))
    layouts, ids = [], []
    imports = dict((m.group(1).split('.')[-1], m.group(1)) for m in re.finditer(r'import\s+([\w.]+)\s*;', s))
    pkg = re.search(r'package\s+([\w.]+)', s).group(1)
    for m in re.finditer(LREF, s):
        ln = lname(m.group(1), m.group(2))
        if not ln: continue
        before = s[max(0, m.start() - 300):m.start()]
        stmt = before[max(before.rfind(';'), before.rfind('{'), before.rfind('}')) + 1:]
        kind = 'other'; recv = None
        if re.search(r'setContentView\s*\(\s*$', stmt):
            kind = 'setContentView'
            mm = re.search(r'([\w.()]+)\s*\.\s*setContentView\s*\(\s*$', stmt)
            recv = mm.group(1) if mm else None
            if recv in ('this', 'super'): recv = None
        elif re.search(r'inflate\s*\(\s*(?:[\w.]+\s*,\s*)?$', stmt):
            kind = 'inflate'
            mm = re.search(r'(?:(\w+)\s*=|\breturn\b)[^=]*$', stmt)
            recv = mm.group(1) if mm and mm.group(1) else ('return' if mm else None)
            mh = re.search(r'new\s+([\w.]+)\s*\([^=]*$', stmt)
            if mh: recv = 'holder:' + mh.group(1).split('.')[-1]
        elif re.search(r'return\s*$', stmt):
            kind = 'return'
        cls = [r[0] for r in enclosing(ranges, m.start())]
        layouts.append(dict(layout=ln, kind=kind, recv=recv, cls=cls, line=lineno(s, m.start()), stmt=' '.join(stmt.split())[-90:]))
    for m in re.finditer(IREF, s):
        idn = iname(m.group(1), m.group(2))
        if not idn or m.group(0).startswith('android.R.'): continue
        before = s[max(0, m.start() - 300):m.start()]
        after = s[m.end():m.end() + 200]
        stmt = before[max(before.rfind(';'), before.rfind('{'), before.rfind('}')) + 1:]
        kind = 'other'; recv = None; cast = None
        mf = re.search(r'(?:\(\s*([\w.]+)\s*\)\s*)?\(?\s*((?:\w+(?:\(\))?\s*\.\s*)*)findViewById\s*\(\s*$', stmt)
        var = None
        mvv = re.search(r'(?:this\.)?(\w+)\s*=\s*[^=]*$', stmt)
        if mvv: var = mvv.group(1)
        if mf:
            kind = 'find'; cast = mf.group(1); recv = re.sub(r'\s','',mf.group(2)).rstrip('.') or None
            if recv in ('this', 'getWindow()', 'getWindow().getDecorView()') or (recv or '').endswith('.this'): recv = None
            if not cast:
                mv = re.search(r'\b([A-Z]\w*)(?:<[^>]*>)?\s+\w+\s*=\s*[^=]*$', stmt)
                if mv and mv.group(1) not in ('View',): cast = mv.group(1)
                ma = re.search(r'(?:this\.)?(\w+)\s*=\s*[^=]*$', stmt)
                if not cast and ma and ma.group(1) in fields: cast = fields[ma.group(1)].split('<')[0]
        elif re.search(r'Utils\.find(?:Required|Optional)View(?:AsType)?\s*\(\s*\w+\s*,\s*$', stmt) or re.search(r'Utils\.castView\s*\(\s*\w+\s*,\s*$', stmt):
            kind = 'bind'
            mc = re.match(r'[^;]*?,\s*"field \'(\w+)\'[^;]*?,\s*([\w.]+)\.class', after)
            if mc: cast = mc.group(2)
            else:
                mfld = re.match(r'\s*,\s*"field \'(\w+)\'', after)
                mfl2 = re.search(r'target\.(\w+)\s*=\s*[^=]*$', stmt)
        elif re.search(r'@BindView\s*\(\s*$', stmt) or re.search(r'@BindView\s*\(\s*$', before[-40:]):
            kind = 'bindview'
            mc = re.match(r'\s*\)\s*(?:\w+\s+)*([\w.]+)(?:<[^>]*>)?\s+\w+\s*;', after)
            if mc: cast = mc.group(1)
        elif re.search(r'@OnClick|@OnItemClick|@OnCheckedChanged', before[-200:]) and not re.search(r'\)\s*$', stmt[-3:]):
            kind = 'onclick'
        elif re.search(r'case\s*$', stmt) or re.search(r'\bcase\s*$', before[-20:]):
            kind = 'case'
        elif re.search(r'(\w+)\s*\.\s*(getView|setText|setImageResource|setVisible|setOnClickListener|setTextColor|setImageUrl|getTextView)\s*\(\s*$', stmt):
            mm = re.search(r'([\w.()]+)\s*\.\s*(\w+)\s*\(\s*$', stmt)
            kind = 'holder.' + mm.group(2); recv = mm.group(1)
            if mm.group(2) == 'setText': cast = 'TextView'
            mc = re.search(r'\(\s*([A-Z]\w*)\s*\)\s*\(?[\w.()]*$', stmt)
            if mc: cast = mc.group(1)
        elif re.search(r'getId\(\)\s*==\s*$', stmt) or re.search(r'==\s*$', stmt):
            kind = 'cmp'
        if cast:
            c0 = cast.split('.')[0]
            if '.' in cast and cast[0].islower(): pass
            elif c0 in imports: cast = imports[c0] + cast[len(c0):]
            elif c0 in ANDROID: cast = ANDROID[c0] + '.' + cast
            elif os.path.exists(os.path.join(SRC, pkg.replace('.', '/'), c0 + '.java')): cast = pkg + '.' + cast
            elif c0 in [r[0] for r in ranges]: cast = None  # an inner class (a holder), not a view
        cls = [r[0] for r in enclosing(ranges, m.start())]
        if kind == 'bind':
            mt = re.search(r'target\.(\w+)\s*=\s*[^=]*$', stmt)
            var = mt.group(1) if mt else None
            if not var:
                mfl = re.match(r'\s*,\s*"field \'(\w+)\'', after)
                var = mfl.group(1) if mfl else None
        if kind == 'bindview':
            mc = re.match(r'\s*\)\s*(?:\w+\s+)*[\w.]+(?:<[^>]*>)?\s+(\w+)\s*;', after)
            var = mc.group(1) if mc else None
        clicked = bool(var and re.search(r'\b%s\s*\.\s*setOn\w*ClickListener\s*\(' % re.escape(var), s)) or kind in ('case', 'onclick') or bool(re.match(r'\s*\)\s*\.\s*setOn\w*ClickListener', after))
        vis = set()
        if var:
            for mv in re.finditer(r'\b%s\s*\.\s*setVisibility\s*\(\s*(?:View\.)?(\w+)' % re.escape(var), s):
                vis.add({'0': 'VISIBLE', '8': 'GONE', '4': 'INVISIBLE'}.get(mv.group(1), mv.group(1)))
            for orel, os_ in files.items():
                if orel != rel and top in os_:
                    for mv in re.finditer(r'\.\s*%s\s*\.\s*setVisibility\s*\(\s*(?:View\.)?(\w+)' % re.escape(var), os_):
                        vis.add({'0': 'VISIBLE', '8': 'GONE', '4': 'INVISIBLE'}.get(mv.group(1), mv.group(1)))
        read = bool(var and re.search(r'\b%s\s*\.\s*getText\s*\(' % re.escape(var), s))
        ids.append(dict(vis=sorted(vis), var=var, clicked=clicked, read=read, id=idn, kind=kind, recv=recv, cast=cast, cls=cls, line=lineno(s, m.start()), stmt=' '.join(stmt.split())[-90:]))
    if layouts or ids:
        result[rel] = dict(layouts=layouts, ids=ids, fields=fields, classes=[(r[0], r[3]) for r in ranges])


# which layout each looked-up id belongs in

D = result
# class name -> file
cls_file = {}
for rel, d in D.items():
    for c, ext in d['classes']:
        cls_file.setdefault(c, rel)
top_of = lambda rel: os.path.basename(rel)[:-5]

def main_layouts(rel, cls):
    """layouts that class cls (in rel) shows as its own content"""
    d = D.get(rel)
    if not d: return []
    out = []
    for l in d['layouts']:
        if l['cls'] and l['cls'][0] == cls:
            if l['kind'] == 'setContentView' and l['recv'] is None: out.append(l['layout'])
            elif l['kind'] == 'inflate' and l['recv'] and 'onCreateView' in '':
                pass
    if not out:
        ext = dict(d['classes']).get(cls, '')
        for l in d['layouts']:
            if l['cls'] and l['cls'][0] == cls and l['kind'] == 'inflate' and re.search(r'container|viewGroup', l['stmt']) and 'Fragment' in ext:
                out.append(l['layout'])
    if not out and ('Fragment' in cls or 'Fragment' in dict(d['classes']).get(cls, '')):
        out = [l['layout'] for l in d['layouts'] if l['cls'] and l['cls'][0] == cls and l['kind'] == 'inflate'][:1]
    if not out:
        for l in d['layouts']:
            if l['cls'] and l['cls'][0] == cls and l['kind'] == 'return': out.append(l['layout'])
    return out

def file_of(cls):
    return cls_file.get(cls)

def held_activity(rel):
    d = D[rel]
    for f, t in d['fields'].items():
        t = t.split('<')[0].split('.')[-1]
        if f in ('activity', 'this$0', 'fragment', 'target', 'host', 'owner', 'context', 'dialog', 'popup', 'adapter') or t.endswith('Activity') or t.endswith('Fragment') or t.endswith('Dialog'):
            if file_of(t) and file_of(t) != rel: return t
    return None

def chain_main(rel, chain):
    for c in chain:
        m = main_layouts(rel, c)
        if m: return m
    return []

spec = collections.defaultdict(list)
OVR = {('HomeFragment', 549): 'item_daily_journey'}
# child views an adapter's row listens to, registered from the activity
MOVE = {('CarOrderActivity', '#7f090090'): '#7f0c00c9', ('CarOrderActivity', 'carModelAddress'): '#7f0c00c9',
        ('ServiceOrderActivity', '#7f090090'): 'ers_person_my_all_carservice_item',
        ('ServiceOrderActivity', 'll_open'): 'ers_person_my_all_carservice_item'}
unres = []
for rel, d in D.items():
    for i in d['ids']:
        target = []
        chain = i['cls']
        top = top_of(rel)
        k = i['kind']
        if rel.endswith('_ViewBinding.java'):
            x = top[:-len('_ViewBinding')]
            fx = file_of(x)
            target = main_layouts(fx, x) if fx else ['?missing:' + x]
        elif k == 'find' and i['recv']:
            r = i['recv']
            cands = [l for l in d['layouts'] if l['recv'] == r and l['line'] <= i['line']]
            same = [l for l in cands if l['cls'][:1] == chain[:1]]
            pick = (same or cands)
            if pick:
                target = [pick[-1]['layout']]
            else:
                cands = [l for l in d['layouts'] if l['recv'] == r]
                if cands: target = [cands[0]['layout']]
                else:
                    hs = [l for l in d['layouts'] if l['recv'] and l['recv'].startswith('holder:') and l['recv'][7:] in chain]
                    if hs: target = [hs[0]['layout']]
                    elif r.startswith(('activity', 'this.activity', 'mActivity', 'getActivity()')) or r.endswith('.activity'):
                        h = held_activity(rel)
                        if h: target = chain_main(file_of(h), [h])
                    if not target and len(chain) > 1:
                        sib = [l for l in d['layouts'] if chain[1] in l['cls'] and l['kind'] == 'inflate']
                        if len({l['layout'] for l in sib}) == 1: target = [sib[0]['layout']]
                    if not target and len(chain) == 1 and r in ('itemView',):
                        sib = [l for l in d['layouts'] if l['kind'] == 'inflate']
                        if len({l['layout'] for l in sib}) == 1: target = [sib[0]['layout']]
                    if not target:
                        dl = [l for l in d['layouts'] if l['kind'] == 'setContentView' and l['recv']]
                        if len(dl) == 1 and re.search('(?i)dlg|dialog|pop', r): target = [dl[0]['layout']]
                    if not target:
                        inner = [l for l in d['layouts'] if l['cls'][:1] == chain[:1] and l['kind'] == 'inflate']
                        if len(inner) == 1: target = [inner[0]['layout']]
        elif k.startswith('holder.'):
            target = [l['layout'] for l in d['layouts'] if l['kind'] == 'return']
        if not target and not (k == 'find' and i['recv']):
            target = chain_main(rel, chain)
            if not target:
                h = held_activity(rel)
                if h: target = chain_main(file_of(h), [h] + [c for c, _ in D[file_of(h)]['classes']] if file_of(h) in D else [h])
        if (top, i['line']) in OVR: target = [OVR[(top, i['line'])]]
        if (top, i['id']) in MOVE and k == 'other': target = [MOVE[(top, i['id'])]]
        if top == 'PersonFragment' and k == 'other' and i['id'] == 'login_button': target = ['item_point_task']
        entry = dict(vis=i['vis'], id=i['id'], cast=i['cast'], kind=k, var=i['var'], clicked=i['clicked'], read=i['read'], src='%s:%d' % (top, i['line']))
        if target:
            for t in target: spec[t].append(entry)
        else:
            unres.append(dict(entry, recv=i['recv'], stmt=i['stmt']))

# an id only compared in a click switch goes where the file looks it up, when it does
found = collections.defaultdict(set)
for lay, es in spec.items():
    for e in es:
        if e['kind'] == 'find': found[(e['src'].split(':')[0], e['id'])].add(lay)
for lay in list(spec):
    spec[lay] = [e for e in spec[lay] if not (e['kind'] in ('case', 'cmp', 'other') and found[(e['src'].split(':')[0], e['id'])] and lay not in found[(e['src'].split(':')[0], e['id'])])]

if '--list' in sys.argv:
    for lay, es in sorted(spec.items()):
        ids = collections.OrderedDict()
        for e in es:
            ids.setdefault(NAME.get(e['id'], e['id']), set()).add((e['cast'] or 'View').split('.')[-1])
        print(NAME.get(lay, lay), ' '.join('%s:%s' % (k, '/'.join(sorted(v))) for k, v in ids.items()))
    sys.exit(0)
A = dict(spec=spec)
L = 'src/main/res/layout'
AN = '{http://schemas.android.com/apk/res/android}'
SHORT = {'TextView', 'Button', 'ImageView', 'ImageButton', 'EditText', 'ListView', 'GridView', 'LinearLayout', 'RelativeLayout',
         'FrameLayout', 'ScrollView', 'ProgressBar', 'CheckBox', 'RadioButton', 'RadioGroup', 'Switch', 'View', 'WebView', 'Space'}
def fq(t):
    if t in ('View',): return 'android.view.View'
    if t == 'WebView': return 'android.webkit.WebView'
    return 'android.widget.' + t if t in SHORT else t
def ok(tag, cast):
    if not cast or cast == 'android.view.View': return True
    if tag == cast or cast in SUB.get(tag, ()): return True
    if cast == 'android.widget.TextView' and tag in ('android.widget.Button', 'android.widget.EditText'): return True
    if cast == 'android.widget.LinearLayout' and tag == 'android.widget.RadioGroup': return True
    return False
bad = 0
for key, es in A['spec'].items():
    if key.startswith('?'): continue
    lay = NAME.get(key, key)
    root = ET.parse(os.path.join(L, lay + '.xml')).getroot()
    ids = {}
    for el in root.iter():
        i = el.get(AN + 'id')
        if i: ids.setdefault(i.split('/')[-1], []).append(fq(el.tag))
    for e in es:
        vid = NAME.get(e['id'], e['id'])
        if vid not in ids:
            print('MISSING', lay, vid, e['src']); bad += 1
        elif len(ids[vid]) > 1:
            print('TWICE', lay, vid); bad += 1
        elif not ok(ids[vid][0], e['cast']):
            print('TYPE', lay, vid, ids[vid][0], e['cast'], e['src']); bad += 1
print('problems:', bad)
